package hiltcomponents;

/** Owner of a component, as the Hilt bases use it: the bases cast it to their injector interface. */
public interface ComponentHolder {
    Object generatedComponent();
}
