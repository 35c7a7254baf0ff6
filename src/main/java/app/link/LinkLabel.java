/*
 * Holds a link's text and whether it is an Applink, and renders them as a label such as
 * "Applink(text)" or "Unclassified" when text is null.
 */
package app.link;

public class LinkLabel {

    public String text;
    /**
     * 是否是Applink，false 时标签为 Unclassified
     */
    public boolean isApplink;

    public LinkLabel(String text, boolean isApplink) {
        this.text = text;
        this.isApplink = isApplink;
    }

    @Override
    public String toString() {
        String label = isApplink ? "Applink" : "Unclassified";
        return text != null ? label + "(" + text + ")" : label;
    }
}
