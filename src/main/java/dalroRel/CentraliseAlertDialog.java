package dalroRel;

/**
 * Holder for alert dialogs; the screens build theirs through CentraliseCustomDialog.
 */
public class CentraliseAlertDialog {
}
