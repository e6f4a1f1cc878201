/* Part of a small replacement for LiteOrm on Android SQLite: a related object or list; it is stored with its owner as a JSON column. */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {
    Relation value();

    enum Relation {
        OneToOne, OneToMany
    }
}
