package viewmodel;

/** Entry point an activity base asks its component for (see utils.ListUtils.entryPoint). */
public interface ViewModelEntryPoint {
}
