/*
 * Names which side the stack builds from, with Top as the default.
 */
package test;

public enum StackFrom {
    Bottom,
    Top;

    public static final StackFrom DEFAULT = Top;
}
