package unnamed

enum class LinkModeType(val type: Int) {
    /**
     * 1 is the default type when the start gets no linkModeTypes.
     */
    EZ(1)
}
