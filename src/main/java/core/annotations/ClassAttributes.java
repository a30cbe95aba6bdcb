package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attributes of a test class: the base URL that setUpClass opens when the suite gives none.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassAttributes
{
    /**
     * The empty default means no base URL. Runtime retention lets setup read it by reflection.
     */
    String baseURL() default "";
}
