package models

/**
 * One tile of the background list: a drawable id and its position in the list.
 */
class ImageBackground(val resId: Int, val index: Int)
