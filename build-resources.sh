#!/bin/sh
# Unpacks the AARs into target/classes and makes R with aapt (run by Maven in generate-sources).
set -e
cd target
mkdir -p classes aars
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ ! -d "$dir/res" ] || res="$res -S $dir/res"
done
sed -i 's/<id name=/<item type="id" name=/g' aars/*/res/values/values.xml
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay --custom-package unnamed --extra-packages "$packages" \
  -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -J classes -F r.ap_
javac -nowarn -d classes $(find classes -name R.java)
