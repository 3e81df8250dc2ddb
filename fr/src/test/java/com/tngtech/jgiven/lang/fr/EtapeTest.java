/*
 * Checks that the French stage class records each introductory word as the first word of the step
 * that follows it, and that a comment added after a step attaches to that step rather than the
 * next one. Both tests build steps through one stage and then read the recorded scenario case
 * model.
 */
package com.tngtech.jgiven.lang.fr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.tngtech.jgiven.junit.SimpleScenarioTest;
import com.tngtech.jgiven.report.model.StepModel;
import com.tngtech.jgiven.report.model.Word;

public class EtapeTest extends SimpleScenarioTest<EtapeTest.EtapesDuPanier> {

    /**
     * Minimal stage whose only step returns self() so that calls can chain after any introductory
     * word; its name is expected to appear in the report as the single word un panier.
     */
    public static class EtapesDuPanier extends Etape<EtapesDuPanier> {

        public EtapesDuPanier un_panier() {
            return self();
        }
    }

    @Test
    public void chaque_mot_d_introduction_precede_l_etape_suivante() {
        EtapesDuPanier etape = addStage(EtapesDuPanier.class);
        etape.etant_donne().un_panier();
        etape.etant_donnee().un_panier();
        etape.etant_donne_que().un_panier();
        etape.etant_donnee_que().un_panier();
        etape.quand().un_panier();
        etape.alors().un_panier();
        etape.et().un_panier();
        etape.et_que().un_panier();
        etape.mais().un_panier();
        etape.mais_que().un_panier();
        etape.avec().un_panier();

        List<String> phrases = new ArrayList<>();
        for (StepModel step : getScenario().getScenarioCaseModel().getSteps()) {
            Word intro = step.getWord(0);
            // Word 0 of every step must be flagged as an intro word; the word count of 2 checked
            // below means the step name is one word and the step has no arguments.
            assertEquals(true, intro.isIntroWord());
            // For the quand call this builds quand / un panier / 2.
            phrases.add(intro.getValue() + " / " + step.getWord(1).getValue() + " / " + step.getWords().size());
        }
        List<String> attendues = new ArrayList<>();
        for (String mot : new String[] { "etant donne", "etant donnee", "etant donne que", "etant donnee que", "quand", "alors", "et",
                "et que", "mais", "mais que", "avec" }) {
            attendues.add(mot + " / un panier / 2");
        }
        // Comparing whole lists also checks that eleven steps were recorded, in call order.
        assertEquals(attendues, phrases);
    }

    @Test
    public void le_commentaire_va_a_l_etape_precedente() {
        EtapesDuPanier etape = addStage(EtapesDuPanier.class);
        // commentaire is called after un_panier, yet the text is expected on step 0 and no comment
        // on step 1, so it annotates the step already recorded.
        etape.etant_donne().un_panier().commentaire("vide au départ");
        etape.alors().un_panier();

        List<StepModel> steps = getScenario().getScenarioCaseModel().getSteps();
        assertEquals(2, steps.size());
        assertEquals("vide au départ", steps.get(0).getComment());
        assertNull(steps.get(1).getComment());
    }
}
