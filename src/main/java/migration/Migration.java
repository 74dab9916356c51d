package migration;

/** A schema migration; the Morse code database declares none. */
public abstract class Migration {
}
