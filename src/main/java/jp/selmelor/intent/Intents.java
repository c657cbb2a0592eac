/*
 * Declares an empty class with no members, so it has no behaviour.
 */
package jp.selmelor.intent;

public class Intents {

}
