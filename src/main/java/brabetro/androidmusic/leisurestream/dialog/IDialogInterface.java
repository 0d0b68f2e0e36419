/*
 * Callbacks a dialog invokes after closing, one per positive or negative button.
 */
package brabetro.androidmusic.leisurestream.dialog;

public interface IDialogInterface {
    void OnPositiveClick();

    void OnNegativeClick();
}
