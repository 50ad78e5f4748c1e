/*
 * From the menu a new game opens in INTRO. Key -5 starts a walk, which runs until the player turns
 * right at the left edge, and a second -5 puts the game in play, shown by a coin moving.
 */
package com.evdavel.drawables;

import com.evdavel.Host;
import com.evdavel.essentials.DrawAll;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest {

    @Test
    public void aGameStartedFromTheMenuWalksThenPlaysWithTheCoinsMoving() {
        DrawableObjects game = Host.field(Host.startGame(), "drawableObjects");
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        Host.key(-5);
        assertEquals(DrawAll.INITIAL_STATE, DrawAll.STATE);
        int x = game.player.playerX;
        Host.await("the initial walk", () -> game.player.playerX != x);
        Host.await("a turn at the left edge", () -> Player.player_State == Player.player_State_Walk_right);
        Host.key(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        int y = game.points_1[0].posY;
        Host.await("the coins to move", () -> game.points_1[0].posY != y);
    }
}
