package card;

/**
 * The data of one home card; a wide card spans the whole row.
 */
public class CardData {
    public boolean wideCard;

    public boolean isWideCard() {
        return wideCard;
    }
}
