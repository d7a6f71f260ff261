package swipe;

/**
 * Side the cards under the top one peek out from. None keeps them centered.
 */
public enum StackFrom {
    None
}
