/*
 * Provides French connecting words for JGiven stages: each method returns the stage itself, so a
 * scenario can chain calls such as etant_donne(), quand() and alors() between its own steps while
 * keeping the subclass type SELF.
 */
package com.tngtech.jgiven.lang.fr;

import com.tngtech.jgiven.annotation.IntroWord;
import com.tngtech.jgiven.annotation.StepComment;
import com.tngtech.jgiven.base.StageBase;

/**
 * French intro words and step comment for JGiven stages; the step methods are
 * woven with the logging and dry-run aspects at build time.
 */
public class Etape<SELF extends Etape<?>> extends StageBase<SELF> {

    /**
     * Every intro-word method only returns self(); spelling variants behave identically.
     */
    @IntroWord
    public SELF etant_donne() {
        return self();
    }

    @IntroWord
    public SELF etant_donnee() {
        return self();
    }

    @IntroWord
    public SELF etant_donne_que() {
        return self();
    }

    @IntroWord
    public SELF etant_donnee_que() {
        return self();
    }

    @IntroWord
    public SELF quand() {
        return self();
    }

    @IntroWord
    public SELF alors() {
        return self();
    }

    @IntroWord
    public SELF et() {
        return self();
    }

    @IntroWord
    public SELF et_que() {
        return self();
    }

    @IntroWord
    public SELF mais() {
        return self();
    }

    @IntroWord
    public SELF mais_que() {
        return self();
    }

    @IntroWord
    public SELF avec() {
        return self();
    }

    @StepComment
    public SELF commentaire(String comment) {
        // The body never reads comment and only returns self().
        return self();
    }
}
