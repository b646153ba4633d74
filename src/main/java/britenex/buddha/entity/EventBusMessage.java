/*
 * Empty class with no fields or methods of its own.
 */
package britenex.buddha.entity;

public class EventBusMessage {
}
