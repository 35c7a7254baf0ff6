package w0;

/**
 * Texts and options of the confirm dialog, read from its arguments.
 */
public class DialogParams {
    public String title;
    public String message;
    public CharSequence richMessage;
    public String okButton;
    public String cancelButton;
    public boolean showCancel = true;
    public boolean showCheckbox;
    public String checkboxText;
    public int checkboxImgRes = -1;
}
