package generated;

/** Owner of a component, as the Hilt activity bases use it. */
public interface GeneratedComponentSource {
    Object generatedComponent();
}
