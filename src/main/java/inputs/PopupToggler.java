package inputs;

/** Something whose popup can be shown or hidden. */
public interface PopupToggler {
    void setShown(boolean shown);
}
