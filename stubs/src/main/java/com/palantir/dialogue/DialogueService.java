// Stand-in for Palantir's dialogue (com.palantir.dialogue), which may not be used here.
package com.palantir.dialogue;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the factory that makes a client of the annotated service interface. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DialogueService {
    Class<? extends DialogueServiceFactory<?>> value();
}
