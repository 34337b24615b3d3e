// Stand-in for Minecraft's GUI render state.
package net.minecraft.client.gui;

import java.awt.image.*;
import java.io.*;
import java.util.*;

import javax.imageio.*;

import net.minecraft.network.chat.*;

public class GuiGraphicsExtractor {
    /**
     * Drawing calls are recorded as rectangles and text in absolute coordinates rather than
     * rendered, so callers can inspect them or write them out with writePng.
     */
    public final List<Element> elements = new ArrayList<>();
    public final List<Component> tooltip = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public record Element(int x0, int y0, int x1, int y1, int color, String text) {
    }

    public void translate(int dx, int dy) {
        this.offsetX += dx;
        this.offsetY += dy;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        this.elements.add(new Element(x0 + this.offsetX, y0 + this.offsetY, x1 + this.offsetX, y1 + this.offsetY, color, ""));
    }

    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        this.elements.add(new Element(x + this.offsetX, y + this.offsetY, x + this.offsetX + font.width(text), y + this.offsetY + font.lineHeight, color, text));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        this.text(font, text.getString(), x, y, color, dropShadow);
    }

    // Drawn last, beside the mouse, each line in its style's colour.
    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        this.tooltip.addAll(lines);
        this.fill(x + 10, y + 4, x + 16 + lines.stream().mapToInt(line -> font.width(line.getString())).max().orElse(0), y + 8 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            int color = lines.get(i) instanceof MutableComponent line && line.getStyle() != null ? line.getStyle().getColor() : 0xFFFFFF;
            this.text(font, lines.get(i).getString(), x + 13, y + 6 + i * 10, 0xFF000000 | color, true);
        }
    }

    public void writePng(File file, int width, int height, int scale) throws IOException {
        BufferedImage image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_RGB);
        var graphics = image.createGraphics();
        // Text is drawn in the AWT monospaced font at 9 pixels per scale step, not with
        // Minecraft's glyphs.
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9 * scale));
        for (Element element : this.elements) {
            graphics.setColor(new java.awt.Color(element.color(), true));
            if (element.text().isEmpty()) {
                graphics.fillRect(element.x0() * scale, element.y0() * scale, (element.x1() - element.x0()) * scale, (element.y1() - element.y0()) * scale);
            } else {
                graphics.drawString(element.text(), element.x0() * scale, (element.y0() + 8) * scale);
            }
        }
        ImageIO.write(image, "png", file);
    }
}
