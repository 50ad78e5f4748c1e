package com.evdavel.drawables;

import com.evdavel.Host;
import com.evdavel.essentials.DrawAll;

import org.junit.Before;

import static org.junit.Assert.assertEquals;

/** Each test starts in a game in play, with the coins, the gift and the enemy far above the screen. */
public abstract class Playing {

    protected DrawAll screen;
    protected DrawableObjects game;

    @Before
    public void aGameInPlay() {
        screen = Host.newGame();
        game = Host.field(screen, "drawableObjects");
        Host.key(-5, -5, -6);
        for (int i = 0; i < game.maxpoint; i++) {
            game.points_1[i].posY = -1000;
            game.points_2[i].posY = -1000;
            game.points_3[i].posY = -1000;
        }
        game.gift.giftY = -1000;
        game.enemy.enemyY = -1000;
        Host.texts();
        Host.key(-6);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
    }

    /** The player's top left corner as last painted. */
    protected int playerX() {
        return game.player.playerSprit.getX();
    }

    protected int playerY() {
        return game.player.playerSprit.getY();
    }
}
