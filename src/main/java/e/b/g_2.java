/*
 * Documented annotation, kept at runtime, allowed only on parameters, with one required String
 * value.
 */
package e.b;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {
	String value();
}
