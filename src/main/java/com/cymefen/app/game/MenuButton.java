/*
 * Handles the menu button on the result screens. A press shows frame 1 of "menu" and plays the
 * click. The release restores frame 0 and passes a chain holding a MenuResetAction to stage.d().a.
 * It shares GameScreen's press and release flags with the other buttons.
 */
package com.cymefen.app.game;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

/**
 * 主菜单按钮反馈动作。
 */
final class MenuButton extends SpriteActor {
    final GameScreen screen;

    MenuButton(final GameScreen screen, final CollisionSprite menuSprite) {
        super(menuSprite);
        this.screen = screen;
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer) {
        if (!screen.actionTriggered) {
            screen.actionTriggered = true;
            screen.menuButton.setSprite(screen.uiAtlas.findRegion("menu", 1));
            GameResources.playSound(GameResources.clickSound);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(final float x, final float y, final int pointer) {
        if (!screen.actionReleased && screen.actionTriggered) {
            screen.actionReleased = true;
            screen.menuButton.setSprite(screen.uiAtlas.findRegion("menu", 0));
            screen.stage.d().a(
                    com.badlogic.gdx.d.a.a.f.c(1F).a(new MenuResetAction(this)));
        }
        // super.touchUp runs on every release, whether or not this button acted.
        super.touchUp(x, y, pointer);
    }
}
