package brabetro.androidmusic.leisurestream.bus;

/**
 * EventBus event that MyFragment subscribes to; it carries nothing.
 */
public class FBEvent {
}
