/*
 * Draws a jukebox control panel from filled rectangles: a framed panel, slot wells, a vinyl disc,
 * a progress bar with timestamps and five transport buttons. Each frame reads the play state,
 * disc, ticks and length from the menu, so the picture follows whatever the menu reports. A left
 * click on an enabled button sends its id through the game mode's inventory-button click and plays
 * a UI click sound. Pressing the bar starts a drag that shows a local tick position until release,
 * when a seek id is sent. The disc angle advances on each client tick while playing and is
 * interpolated by partialTick when drawn.
 */
package com.sellalia.client;

import com.sellalia.menu.SellaLiaMenu;
import com.sellalia.server.JukeboxController;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.JukeboxSong;

import org.jspecify.annotations.Nullable;

public class SellaLiaScreen extends AbstractContainerScreen<SellaLiaMenu> {
    // === Layout constants ===
    private static final int IMAGE_WIDTH = 176;
    private static final int IMAGE_HEIGHT = 200;

    // === Retro palette ===
    private static final int COLOR_PANEL = 0xFFC6C6C6;
    /**
     * All colors are ARGB with a full alpha byte, which lighten and darken carry through
     * unchanged.
     */
    private static final int COLOR_LIGHT = 0xFFFFFFFF;
    private static final int COLOR_SHADOW = 0xFF555555;
    private static final int COLOR_OUTLINE = 0xFF000000;
    private static final int COLOR_SLOT = 0xFF8B8B8B;
    private static final int COLOR_SLOT_DARK = 0xFF373737;

    private static final int COLOR_TEXT = 0xFF404040;
    private static final int COLOR_TEXT_DIM = 0xFF707070;

    private static final int COLOR_PLAY = 0xFF5B8C2A;
    private static final int COLOR_PAUSE = 0xFF3B5FA8;
    private static final int COLOR_SEEK = 0xFF7A7A7A;
    private static final int COLOR_STOP = 0xFFA33A2A;
    private static final int COLOR_DISABLED = 0xFFA0A0A0;

    // === Vinyl disc ===
    private static final int VINYL_CX = 28;
    /**
     * The disc spans x 8..48 and y 18..58 of the panel, so it stays left of the text at x 56 and
     * above the bar at y 64.
     */
    private static final int VINYL_CY = 38;
    private static final int VINYL_R = 20;
    private static final float SPIN_PER_TICK = 0.17278759F; // radians per client tick while playing

    // === Progress bar ===
    private static final int BAR_X = 8;
    /**
     * The bar runs from x 8 to 168, leaving an 8-pixel margin on each side of the 176-wide panel;
     * its fillable interior is 158 by 3 pixels.
     */
    private static final int BAR_Y = 64;
    private static final int BAR_W = 160;
    private static final int BAR_H = 5;

    /**
     * Positions are relative to the panel's top-left corner. Round buttons use width / 2 as their
     * radius and ignore height. buttonAt returns the first hit in this order, and these rectangles
     * do not overlap.
     */
    private static final List<UiButton> BUTTONS = List.of(
            // Transport row: play pause | rewind forward | stop
            new UiButton(SellaLiaMenu.BUTTON_PLAY, 32, 82, 20, 20, true, COLOR_PLAY, "gui.nerd_jukebox.play"),
            new UiButton(SellaLiaMenu.BUTTON_PAUSE, 56, 82, 20, 20, true, COLOR_PAUSE, "gui.nerd_jukebox.pause"),
            new UiButton(SellaLiaMenu.BUTTON_REWIND, 84, 84, 16, 16, false, COLOR_SEEK, "gui.nerd_jukebox.rewind"),
            new UiButton(SellaLiaMenu.BUTTON_FORWARD, 102, 84, 16, 16, false, COLOR_SEEK, "gui.nerd_jukebox.forward"),
            new UiButton(SellaLiaMenu.BUTTON_STOP, 126, 82, 20, 20, false, COLOR_STOP, "gui.nerd_jukebox.stop")
    );

    // === Client-side interaction state ===
    private boolean draggingBar;
    /**
     * Meaningful only while draggingBar is set; it holds the tick position under the pointer, in
     * 0..length.
     */
    private long dragTicks;
    /**
     * Angles after and before the last client tick, in radians; drawVinyl blends between the two.
     */
    private float spin;
    private float previousSpin;

    public SellaLiaScreen(SellaLiaMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, IMAGE_WIDTH, IMAGE_HEIGHT);
        // Places the inventory label just below the button row, which ends at y 102.
        this.inventoryLabelY = 107;
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // previousSpin is copied before spin advances, so the blend covers exactly one tick. Once
        // playback stops, both values are equal from the next tick and the disc holds still.
        this.previousSpin = this.spin;
        if (this.menu.getState() == JukeboxController.State.PLAYING) {
            this.spin += SPIN_PER_TICK;
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Each fill paints over the last: a black outline, white over the top and left, shadow
        // from offset 3 so white remains on the top-left edges, then the panel body inset by 3.
        super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);

        int x = this.leftPos;
        int y = this.topPos;

        // Panel frame
        guiGraphics.fill(x, y, x + this.imageWidth, y + this.imageHeight, COLOR_OUTLINE);
        guiGraphics.fill(x + 1, y + 1, x + this.imageWidth - 1, y + this.imageHeight - 1, COLOR_LIGHT);
        guiGraphics.fill(x + 3, y + 3, x + this.imageWidth - 1, y + this.imageHeight - 1, COLOR_SHADOW);
        guiGraphics.fill(x + 3, y + 3, x + this.imageWidth - 3, y + this.imageHeight - 3, COLOR_PANEL);

        // Item slots
        for (Slot slot : this.menu.slots) {
            // Slot coordinates mark the 16-pixel item area, so starting 1 pixel earlier with size
            // 18 leaves a 1-pixel border all round.
            drawInset(guiGraphics, x + slot.x - 1, y + slot.y - 1, 18, 18);
        }

        drawVinyl(guiGraphics, partialTick);
        drawProgressBar(guiGraphics);

        JukeboxController.State state = this.menu.getState();
        // Looked up once per frame; the identity test works because every UiButton comes from the
        // same list.
        UiButton hovered = buttonAt(mouseX, mouseY);
        for (UiButton button : BUTTONS) {
            drawButton(guiGraphics, button, isButtonEnabled(button.id(), state), button == hovered);
        }
    }

    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Leaves a titleLabelX margin on both sides; fitText cuts the title to that width.
        int titleWidth = this.imageWidth - this.titleLabelX * 2;
        guiGraphics.text(this.font, fitText(this.title, titleWidth), this.titleLabelX, this.titleLabelY, COLOR_TEXT, false);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, COLOR_TEXT, false);

        // Disc name and state, to the right of the vinyl
        final int textX = 56;
        // 176 - 56 - 8 = 112 pixels available for the song name.
        final int maxWidth = this.imageWidth - textX - 8;
        // Shows the no_disc text whenever no song is found for the disc stack.
        Component songName = JukeboxSong.fromStack(this.menu.getDisc())
                .map(song -> song.value().description())
                .orElse(Component.translatable("gui.nerd_jukebox.no_disc"));
        guiGraphics.text(this.font, fitText(songName, maxWidth), textX, 19, COLOR_TEXT, false);
        guiGraphics.text(this.font, stateLabel(), textX, 29, COLOR_TEXT_DIM, false);

        // Progress bar timestamps
        String current = formatTime(displayedTicks());
        String total = formatTime(this.menu.getLengthTicks());
        guiGraphics.text(this.font, current, BAR_X, BAR_Y + 8, COLOR_TEXT, false);
        // Right-aligned so the total ends exactly at the bar's right edge.
        guiGraphics.text(this.font, total, BAR_X + BAR_W - this.font.width(total), BAR_Y + 8, COLOR_TEXT, false);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);

        UiButton hovered = buttonAt(mouseX, mouseY);
        if (hovered != null) {
            List<Component> lines = new ArrayList<>();
            lines.add(Component.translatable(hovered.tooltipKey()));
            // Disabled buttons gain a gray second line: insert_disc when the jukebox is EMPTY,
            // otherwise unavailable (for example Pause while READY).
            if (!isButtonEnabled(hovered.id(), this.menu.getState())) {
                String hint = this.menu.getState() == JukeboxController.State.EMPTY
                        ? "gui.nerd_jukebox.hint.insert_disc"
                        : "gui.nerd_jukebox.hint.unavailable";
                lines.add(Component.translatable(hint).withStyle(ChatFormatting.GRAY));
            }
            guiGraphics.setComponentTooltipForNextFrame(this.font, lines, mouseX, mouseY);
        }
    }

    private void drawVinyl(GuiGraphicsExtractor guiGraphics, float partialTick) {
        int cx = this.leftPos + VINYL_CX;
        int cy = this.topPos + VINYL_CY;
        boolean hasDisc = this.menu.getState() != JukeboxController.State.EMPTY;

        // With no disc, an empty gray well with a dark center hole is drawn instead.
        if (!hasDisc) {
            fillCircle(guiGraphics, cx, cy, VINYL_R, COLOR_SLOT_DARK);
            fillCircle(guiGraphics, cx, cy, VINYL_R - 1, COLOR_SLOT);
            fillCircle(guiGraphics, cx, cy, 3, COLOR_SLOT_DARK);
            return;
        }

        // Circles are painted from largest to smallest, each covering the middle of the last,
        // which leaves alternating groove rings at radii 20, 18, 16, 13 and 11.
        fillCircle(guiGraphics, cx, cy, VINYL_R, 0xFF151515);
        fillCircle(guiGraphics, cx, cy, VINYL_R - 2, 0xFF242424);
        fillCircle(guiGraphics, cx, cy, VINYL_R - 4, 0xFF181818);
        fillCircle(guiGraphics, cx, cy, VINYL_R - 7, 0xFF242424);
        fillCircle(guiGraphics, cx, cy, VINYL_R - 9, 0xFF181818);
        // Record label color shows the play state; only the reflection spins.
        fillCircle(guiGraphics, cx, cy, 7, this.menu.getState() == JukeboxController.State.PLAYING ? COLOR_PLAY : 0xFF9A3B3B);
        fillCircle(guiGraphics, cx, cy, 1, COLOR_PANEL);

        // Linear blend between ticks; for example previousSpin 1.0, spin 1.17 and partialTick 0.5
        // give 1.085.
        double angle = this.previousSpin + (this.spin - this.previousSpin) * partialTick;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Five reflection dots at radii 9, 11, 13, 15 and 17 along one spoke, from just outside
        // the label to 3 pixels inside the rim.
        for (int r = 9; r <= VINYL_R - 3; r += 2) {
            int px = cx + (int) Math.round(cos * r);
            int py = cy + (int) Math.round(sin * r);
            guiGraphics.fill(px, py, px + 1, py + 1, 0xFF6A6A6A);
        }
        // A highlight on the label, 4 pixels out in the direction opposite the reflection spoke.
        int lx = cx + (int) Math.round(-cos * 4);
        int ly = cy + (int) Math.round(-sin * 4);
        guiGraphics.fill(lx, ly, lx + 1, ly + 1, COLOR_LIGHT);
    }

    private void drawButton(GuiGraphicsExtractor guiGraphics, UiButton button, boolean enabled, boolean hovered) {
        int x0 = this.leftPos + button.x();
        int y0 = this.topPos + button.y();
        int color = !enabled ? COLOR_DISABLED
                : hovered ? lighten(button.color())
                : button.color();

        if (button.round()) {
            // A 20-wide button gets a black disc of radius 10 with a beveled face of radius 9
            // inside it.
            int r = button.width() / 2;
            fillCircle(guiGraphics, x0 + r, y0 + r, r, COLOR_OUTLINE);
            fillBeveledCircle(guiGraphics, x0 + r, y0 + r, r - 1, color);
        } else {
            // Same layering as the panel frame: lighter top and left edges, darker bottom and
            // right edges, base color in the middle.
            guiGraphics.fill(x0, y0, x0 + button.width(), y0 + button.height(), COLOR_OUTLINE);
            guiGraphics.fill(x0 + 1, y0 + 1, x0 + button.width() - 1, y0 + button.height() - 1, lighten(color));
            guiGraphics.fill(x0 + 2, y0 + 2, x0 + button.width() - 1, y0 + button.height() - 1, darken(color));
            guiGraphics.fill(x0 + 2, y0 + 2, x0 + button.width() - 2, y0 + button.height() - 2, color);
        }

        int iconColor = enabled ? COLOR_LIGHT : 0xFFDADADA;
        int cx = x0 + button.width() / 2;
        int cy = y0 + button.height() / 2;
        switch (button.id()) {
            // A right triangle with half-height 5 whose flat side sits at cx - 2 and whose tip is
            // at cx + 3.
            case SellaLiaMenu.BUTTON_PLAY -> drawTriangleRight(guiGraphics, cx - 2, cy, 5, iconColor);
            case SellaLiaMenu.BUTTON_PAUSE -> {
                guiGraphics.fill(cx - 4, cy - 5, cx - 1, cy + 5, iconColor);
                guiGraphics.fill(cx + 1, cy - 5, cx + 4, cy + 5, iconColor);
            }
            case SellaLiaMenu.BUTTON_REWIND -> drawTriangleLeft(guiGraphics, cx + 1, cy, 4, iconColor);
            case SellaLiaMenu.BUTTON_FORWARD -> {
                drawTriangleRight(guiGraphics, cx - 4, cy, 3, iconColor);
                drawTriangleRight(guiGraphics, cx, cy, 3, iconColor);
            }
            // The stop button, and any other id, gets an 8 by 8 square.
            default -> guiGraphics.fill(cx - 4, cy - 4, cx + 4, cy + 4, iconColor);
        }
    }

    private void drawProgressBar(GuiGraphicsExtractor guiGraphics) {
        int x0 = this.leftPos + BAR_X;
        int y0 = this.topPos + BAR_Y;
        // The empty well is drawn even when the length is unknown, so the bar stays visible.
        drawInset(guiGraphics, x0, y0, BAR_W, BAR_H);

        long length = this.menu.getLengthTicks();
        // A length of zero or less would divide by zero below, so the fill and handle are skipped.
        if (length <= 0) {
            return;
        }

        // displayedTicks is a long, so the product never overflows int on long discs. It never
        // exceeds length, so filled stays within 0..158. For example, 600 of 2400 ticks gives 158
        // * 600 / 2400 = 39 pixels.
        int filled = (int) ((BAR_W - 2) * displayedTicks() / length);
        guiGraphics.fill(x0 + 1, y0 + 1, x0 + 1 + filled, y0 + BAR_H - 1, COLOR_PLAY);

        // Seek handle: a white pill with a black border
        int knob = x0 + 1 + filled;
        guiGraphics.fill(knob - 2, y0 - 2, knob + 2, y0 + BAR_H + 2, COLOR_OUTLINE);
        guiGraphics.fill(knob - 1, y0 - 1, knob + 1, y0 + BAR_H + 1, COLOR_LIGHT);
    }

    /**
     * Returns a plain string, so styling on the component is dropped. When the text is too wide,
     * it is cut to maxWidth minus the width of "...", trailing spaces are stripped and the
     * ellipsis is appended, so the result still fits.
     */
    private String fitText(Component text, int maxWidth) {
        String full = text.getString();
        if (this.font.width(full) <= maxWidth) {
            return full;
        }
        return this.font.plainSubstrByWidth(full, maxWidth - this.font.width("...")).stripTrailing() + "...";
    }

    /**
     * While dragging, this returns the drag target. Otherwise the menu ticks are capped at the
     * length, so neither the bar nor the timestamp can run past the end.
     */
    private long displayedTicks() {
        long length = this.menu.getLengthTicks();
        return this.draggingBar ? this.dragTicks : Math.min(this.menu.getTicks(), length);
    }

    /**
     * Inset slot well: dark top/left, light bottom/right, mid-gray fill.
     */
    private static void drawInset(GuiGraphicsExtractor guiGraphics, int x, int y, int w, int h) {
        // The dark fill stays visible only along the top and left edges, and the white only along
        // the bottom and right edges.
        guiGraphics.fill(x, y, x + w, y + h, COLOR_SLOT_DARK);
        guiGraphics.fill(x + 1, y + 1, x + w, y + h, COLOR_LIGHT);
        guiGraphics.fill(x + 1, y + 1, x + w - 1, y + h - 1, COLOR_SLOT);
    }

    /**
     * Scanline fill over 2r rows, each sampled at its center. For r = 3 the half-widths come out
     * as 2, 3, 3, 3, 3, 2, so the rows are 4, 6, 6, 6, 6 and 4 pixels wide, covering cy - r to cy
     * + r - 1.
     */
    private static void fillCircle(GuiGraphicsExtractor guiGraphics, int cx, int cy, int r, int color) {
        for (int row = -r; row < r; row++) {
            double dy = row + 0.5;
            int half = (int) Math.round(Math.sqrt(r * r - dy * dy));
            guiGraphics.fill(cx - half, cy + row, cx + half, cy + row + 1, color);
        }
    }

    /**
     * Bevel riding inside the black rim, so every pixel row stays solid and the circle keeps its shape.
     */
    private static void fillBeveledCircle(GuiGraphicsExtractor guiGraphics, int cx, int cy, int r, int color) {
        int light = lighten(color);
        int dark = darken(color);
        // innerHalf is capped at outerHalf - 1, so each side of a row keeps at least one bevel
        // pixel. Rows outside the inner radius, such as the extreme rows at r = 9, are filled
        // entirely light above the center and dark below it.
        int inner = r - 1;
        for (int row = -r; row < r; row++) {
            double dy = row + 0.5;
            int outerHalf = (int) Math.round(Math.sqrt(r * r - dy * dy));
            int innerHalf = dy * dy < inner * inner
                    ? Math.min((int) Math.round(Math.sqrt(inner * inner - dy * dy)), outerHalf - 1)
                    : 0;
            int y = cy + row;
            if (innerHalf <= 0) {
                guiGraphics.fill(cx - outerHalf, y, cx + outerHalf, y + 1, row < 0 ? light : dark);
            } else {
                guiGraphics.fill(cx - outerHalf, y, cx - innerHalf, y + 1, light);
                guiGraphics.fill(cx + innerHalf, y, cx + outerHalf, y + 1, dark);
                guiGraphics.fill(cx - innerHalf, y, cx + innerHalf, y + 1, color);
            }
        }
    }

    private static void drawTriangleRight(GuiGraphicsExtractor guiGraphics, int x, int cy, int half, int color) {
        // Column i is 2 * (half - i) + 1 pixels tall, so the flat side is at x and the tip is at x
        // + half; for half 5 the columns run from 11 pixels down to 1.
        for (int i = 0; i <= half; i++) {
            int h = half - i;
            guiGraphics.fill(x + i, cy - h, x + i + 1, cy + h + 1, color);
        }
    }

    private static void drawTriangleLeft(GuiGraphicsExtractor guiGraphics, int x, int cy, int half, int color) {
        // Mirror of drawTriangleRight: the flat side is at x and the tip is at x - half.
        for (int i = 0; i <= half; i++) {
            int h = half - i;
            guiGraphics.fill(x - i, cy - h, x - i + 1, cy + h + 1, color);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left mouse button (0) reaches the jukebox controls, as with every button of the
        // game. Every other button falls through to the normal container handling.
        if (event.button() == 0) {
            UiButton button = buttonAt(event.x(), event.y());
            // A click on a button is consumed even when the button is disabled, so it never
            // reaches the container's slot handling.
            if (button != null) {
                if (isButtonEnabled(button.id(), this.menu.getState())) {
                    sendButton(button.id());
                }
                return true;
            }
            // Dragging starts only with a disc and a known positive length. dragTicks is set at
            // once, so the handle jumps under the pointer on press.
            if (isOverBar(event.x(), event.y())
                    && this.menu.getState() != JukeboxController.State.EMPTY
                    && this.menu.getLengthTicks() > 0) {
                this.draggingBar = true;
                this.dragTicks = ticksAt(event.x());
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        if (this.draggingBar) {
            // Each drag event moves the target; the bar and the timestamp follow through
            // displayedTicks.
            this.dragTicks = ticksAt(event.x());
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (this.draggingBar) {
            // Cleared before sending, so from the next frame the bar shows the menu's ticks again.
            this.draggingBar = false;
            this.dragTicks = ticksAt(event.x());
            // Seek requests are encoded as button ids offset by 1000
            sendButton(SellaLiaMenu.BUTTON_SEEK_BASE + (int) this.dragTicks);
            return true;
        }
        return super.mouseReleased(event);
    }

    private void sendButton(int buttonId) {
        // With no game mode, nothing is sent and no sound plays.
        if (this.minecraft.gameMode != null) {
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, buttonId);
            this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
        }
    }

    private @Nullable UiButton buttonAt(double mouseX, double mouseY) {
        for (UiButton button : BUTTONS) {
            // isHovering takes coordinates relative to the panel, which matches how the button
            // positions are stored.
            if (isHovering(button.x(), button.y(), button.width(), button.height(), mouseX, mouseY)) {
                return button;
            }
        }
        return null;
    }

    private boolean isOverBar(double mouseX, double mouseY) {
        // The bar widened by 3 pixels above and below, so grabbing the handle also counts.
        return isHovering(BAR_X, BAR_Y - 3, BAR_W, BAR_H + 6, mouseX, mouseY);
    }

    private long ticksAt(double mouseX) {
        // For example, with leftPos 100 and mouseX 48 pixels right of it, (48 - 8) / 160 = 0.25,
        // and a 2400-tick disc gives tick 600. Points outside the bar are clamped to its ends.
        double fraction = Math.clamp((mouseX - this.leftPos - BAR_X) / BAR_W, 0.0, 1.0);
        return (long) (fraction * this.menu.getLengthTicks());
    }

    private static boolean isButtonEnabled(int buttonId, JukeboxController.State state) {
        // Play needs READY or PAUSED, Pause needs PLAYING, and rewind, forward and stop need any
        // state other than EMPTY.
        return switch (buttonId) {
            case SellaLiaMenu.BUTTON_PLAY -> state == JukeboxController.State.READY || state == JukeboxController.State.PAUSED;
            case SellaLiaMenu.BUTTON_PAUSE -> state == JukeboxController.State.PLAYING;
            default -> state != JukeboxController.State.EMPTY;
        };
    }

    private Component stateLabel() {
        String key = switch (this.menu.getState()) {
            case EMPTY -> "gui.nerd_jukebox.state.empty";
            case READY -> "gui.nerd_jukebox.state.ready";
            case PLAYING -> "gui.nerd_jukebox.state.playing";
            // A pause at tick 0 is labeled ready, because playback has not moved yet.
            case PAUSED -> this.menu.getTicks() == 0 ? "gui.nerd_jukebox.state.ready" : "gui.nerd_jukebox.state.paused";
        };
        return Component.translatable(key);
    }

    private static String formatTime(long ticks) {
        // At 20 ticks per second, 2450 ticks give 122 s, shown as "2:02"; partial seconds are
        // dropped.
        long seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Adds 35 to each channel and caps it at 255; COLOR_PLAY 0x5B8C2A becomes 0x7EAF4D.
     */
    private static int lighten(int color) {
        int r = Math.min(255, ((color >> 16) & 0xFF) + 35);
        int g = Math.min(255, ((color >> 8) & 0xFF) + 35);
        int b = Math.min(255, (color & 0xFF) + 35);
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    /**
     * Scales each channel to two-thirds using integer division; 0x5B8C2A becomes 0x3C5D1C.
     */
    private static int darken(int color) {
        int r = ((color >> 16) & 0xFF) * 2 / 3;
        int g = ((color >> 8) & 0xFF) * 2 / 3;
        int b = (color & 0xFF) * 2 / 3;
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    /**
     * id is what sendButton passes to the server, and tooltipKey is the translation key shown on
     * hover.
     */
    private record UiButton(int id, int x, int y, int width, int height, boolean round, int color, String tooltipKey) {
    }
}
