/*
 * Has a single constant, so SUCCESS is the only outcome a caller can get back.
 */
package common;

/**
 * The outcome of applying a snapshot.
 */
public enum ApplyResult {
    SUCCESS
}
