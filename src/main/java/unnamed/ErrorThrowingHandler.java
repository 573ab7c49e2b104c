/*
 * An ErrorHandler that ignores the context and throws the error ErrorFactoryUtil.create builds
 * from the value. Loading the class creates INSTANCE and registers two ThrowableMarker entries,
 * with arguments 1 and 2.
 */
package unnamed;

public final class ErrorThrowingHandler implements ErrorHandler {
    public static final ErrorThrowingHandler INSTANCE;

    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactoryUtil.create(value);
    }

    static {
        INSTANCE = new ErrorThrowingHandler();
        RegistryHelper.register(RegistryHelper.createEntry(ThrowableMarker.class, new RegistrationArgs(1, RetentionPolicy.DEFAULT)));
        RegistryHelper.register(RegistryHelper.createEntry(ThrowableMarker.class, new RegistrationArgs(2, RetentionPolicy.DEFAULT)));
    }
}
