package com.evdavel.drawables;

import com.evdavel.Host;
import com.evdavel.essentials.DrawAll;

import org.junit.Before;

import static org.junit.Assert.assertEquals;

/** Each test starts in a game in play, with the coins (none picked up), the gift and the enemy far above the screen. */
public abstract class Playing {

    protected DrawAll screen;
    protected DrawableObjects game;

    @Before
    public void aGameInPlay() {
        screen = Host.newGame();
        game = Host.field(screen, "drawableObjects");
        Host.key(-5, -5, -6);
        for (int i = 0; i < game.maxpoint; i++) {
            for (Points coin : new Points[] {game.points_1[i], game.points_2[i], game.points_3[i]}) {
                coin.posY = -1000;
                coin.collision = false;
            }
        }
        game.gift.giftY = -1000;
        game.enemy.enemyY = -1000;
        // What was picked up or hit before the pause is undone: the speeds and score a new game has.
        DrawableObjects.bg2Speed = game.normalSpeed + 4;
        DrawableObjects.bg1Speed = game.normalSpeed;
        DrawableObjects.score = 0;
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
