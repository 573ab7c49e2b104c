/*
 * Holds the binding used to reach Dart and a suffix string that is always empty; the shared CODEC
 * hands out the single StandardCallCodec instance.
 */
package unnamed;

/** The Dart-side API of the work manager, reached over the engine's messenger. */
public final class WorkmanagerFlutterApi {
    public static final Codec CODEC = new Codec();
    public final FlutterApiBinding messenger;
    public final String suffix = "";

    public WorkmanagerFlutterApi(FlutterApiBinding messenger) {
        this.messenger = messenger;
    }

    /** Holds the API's message codec. */
    public static final class Codec {
        public MessageCodec getValue() {
            return StandardCallCodec.INSTANCE;
        }
    }
}
