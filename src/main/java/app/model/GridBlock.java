/*
 * Serializable layout block with a title, cell width, left inset and fill width; only the fill
 * width can change after construction.
 */
package app.model;

import java.io.Serializable;

public class GridBlock implements Serializable {
    private String blockTitle;
    private float cellWidth;
    private float leftInset;
    private float blockFillWidth;

    /**
     * The parameter order puts blockFillWidth before leftInset.
     */
    public GridBlock(String blockTitle, float cellWidth, float blockFillWidth, float leftInset) {
        this.blockTitle = blockTitle;
        this.cellWidth = cellWidth;
        this.blockFillWidth = blockFillWidth;
        this.leftInset = leftInset;
    }

    public float getBlockFillWidth() {
        return blockFillWidth;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public float getLeftInset() {
        return leftInset;
    }

    public void scaleBlockFill(float scale) {
        // Replaces the previous fill width instead of multiplying it: cellWidth 100 with scale 2.5
        // gives 250.
        blockFillWidth = cellWidth * scale;
    }
}
