package stats;

/** A list item that reports its impression ("show" stats) once it is bound to data. */
public interface StatsShowable {
    void statsShow();
}
