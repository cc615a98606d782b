package eu.selsaria.domain.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to rule parsing of fields of type Date
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DatePattern {
  /**
   * The date format to parse/print
   * @return the dateformat to use
   */
  String value() default "date:'dd/MM/yyyy  HH-mm-ss'";
}
