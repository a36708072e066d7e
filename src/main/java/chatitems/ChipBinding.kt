package chatitems

/** The chat reply row's view holder fields. */
typealias ChipBinding = chipbinding.ChipBinding
