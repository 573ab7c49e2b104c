package unnamed;

/**
 * Stateless handler that always throws the error built from value; context is ignored.
 */
public final class ErrorThrowingHandler implements ErrorHandler {
    public static final ErrorThrowingHandler INSTANCE;

    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactoryUtil.create(value);
    }

    static {
        INSTANCE = new ErrorThrowingHandler();
        // When the class is initialized, ThrowableMarker is registered twice, with arguments 1 and
        // 2, both under the default retention policy.
        Class<ThrowableMarker> markerType = ThrowableMarker.class;
        RetentionPolicy firstPolicy = RetentionPolicy.DEFAULT;
        RegistryEntry firstEntry = RegistryHelper.createEntry(markerType, new RegistrationArgs(1, firstPolicy));
        RegistryHelper.register(firstEntry);
        RetentionPolicy secondPolicy = RetentionPolicy.DEFAULT;
        RegistryEntry secondEntry = RegistryHelper.createEntry(markerType, new RegistrationArgs(2, secondPolicy));
        RegistryHelper.register(secondEntry);
    }
}
