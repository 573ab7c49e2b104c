package unnamed;

/** Listens to a Presenter. */
public interface CallbackListener {
}
