package swipe;

/**
 * Side the cards under the top one peek out from, by the translation interval per level. None
 * keeps them centered.
 */
public enum StackFrom {
    None,
    Top,
    Bottom
}
