/*
 * Checks fifty sums at each of levels 1 to 4: the answer held in Question must match the operands
 * and sign drawn on screen, and the four bubbles must show four distinct values, one of them the
 * answer.
 */
package com.evdavel.drawables;

import com.evdavel.Host;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuestionTest {

    @Test
    public void theAnswerIsTheShownSumOrDifferenceAndTheFourBubblesHoldDistinctValues() {
        DrawableObjects game = Host.field(Host.startGame(), "drawableObjects");
        Host.key(-5, -6);
        for (int level = 1; level <= 4; level++) {
            Question.level = level;
            for (int round = 0; round < 50; round++) {
                game.ques.resetAllValues();
                List<String> shown = Host.texts();
                // The drawn texts are read by position: 0 and 2 are the operands, 1 the sign, and
                // 5 to 8 the bubble values.
                int a = Integer.parseInt(shown.get(0));
                int b = Integer.parseInt(shown.get(2));
                String answer = "" + (shown.get(1).equals("+") ? a + b : a - b);
                assertEquals(answer, Host.<String>field(game.ques, "ansFinal"));
                Set<String> values = new HashSet<>(shown.subList(5, 9));
                assertEquals(shown.toString(), 4, values.size());
                assertTrue(values.contains(answer));
            }
        }
    }
}
