/* Part of a small replacement for LiteOrm on Android SQLite: the key column; BY_MYSELF means the caller sets the id. */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    AssignType value();

    enum AssignType {
        BY_MYSELF
    }
}
