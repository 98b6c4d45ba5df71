/*
 * Stand-in for RoboGuice 1.0's application base class (that release is not served by any
 * registry): the served RoboGuice 1.1 keeps the same class, with its modules hook, as
 * RoboApplication.
 */
package roboguice.application;

public class GuiceApplication extends RoboApplication {
}
