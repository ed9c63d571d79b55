/*
 * Checks that the input grid has an even size between 8 and 144 and matches the size of exactly
 * one entry in e_2.h, then keeps that entry. It builds a smaller grid by copying every block of
 * modules without the border rows and columns around it. readModule reads that grid, wraps
 * negative positions round to the far side and records each position in readMarks. readModuleGroup
 * packs eight such reads, taken in a fixed L shape, into one int. Reads are only possible after
 * the constructor has succeeded.
 */
package app.qr.decode;

import app.qr.decode.e_2;
import s7.g_2;

public final class BitMatrixParser {
    // Marks every module that has already been read
    public final w7.b_2 readMarks;
    // Data region with the alignment patterns removed
    public final w7.b_2 dataRegion;
    /**
     * The first entry of e_2.h whose b and c equal the grid's rows and columns; the constructor
     * throws unless one is found.
     */
    public final e_2 version;

    /**
     * Throws g_2.a() when rows fall outside 8..144, when rows or columns are odd, or when no entry
     * of e_2.h has the same size.
     */
    public BitMatrixParser(w7.b_2 bitMatrix) throws g_2 {
        int rows = bitMatrix.b;
        if (rows < 8 || rows > 144 || (rows & 1) != 0) {
            throw g_2.a();
        }
        int columns = bitMatrix.a;
        e_2[] versions = e_2.h;
        if ((rows & 1) != 0 || (columns & 1) != 0) {
            throw g_2.a();
        }
        for (e_2 candidate : e_2.h) {
            if (candidate.b == rows && candidate.c == columns) {
                this.version = candidate;
                if (bitMatrix.b != candidate.b) {
                    throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                }
                int regionRows = this.version.d;
                int regionColumns = this.version.e;
                // Integer division counts whole blocks: if regionRows is 14 and rows is 32,
                // regionsDown is 2 and the extracted grid is 28 rows high.
                int regionsDown = rows / regionRows;
                int regionsAcross = columns / regionColumns;
                w7.b_2 extracted = new w7.b_2(regionsAcross * regionColumns, regionsDown * regionRows);
                // Copy each data region, skipping the one-module border around it
                for (int regionRow = 0; regionRow < regionsDown; regionRow++) {
                    int rowOffset = regionRow * regionRows;
                    for (int regionColumn = 0; regionColumn < regionsAcross; regionColumn++) {
                        int columnOffset = regionColumn * regionColumns;
                        for (int y = 0; y < regionRows; y++) {
                            // Each block takes regionRows + 2 rows in the source, and the + 1
                            // skips its top border: with regionRows 14, block 1 and y 0 read
                            // source row 17 into target row 14.
                            int sourceRow = (((regionRows + 2) * regionRow) + 1) + y;
                            int targetRow = rowOffset + y;
                            for (int x = 0; x < regionColumns; x++) {
                                if (bitMatrix.c((((regionColumns + 2) * regionColumn) + 1) + x, sourceRow)) {
                                    extracted.g(columnOffset + x, targetRow);
                                }
                            }
                        }
                    }
                }
                this.dataRegion = extracted;
                // Same size as dataRegion, with nothing marked until readModule runs.
                this.readMarks = new w7.b_2(this.dataRegion.a, this.dataRegion.b);
                return;
            }
        }
        // Reached only when no entry matches the grid's size.
        throw g_2.a();
    }

    /**
     * A negative row adds numRows and shifts the column by 4 - ((numRows + 4) & 7): with numRows
     * 12, row -1 becomes 11 and the column moves 4 right; with numRows 10 it moves 2 left. Columns
     * wrap the same way.
     */
    public final boolean readModule(int row, int column, int numRows, int numColumns) {
        // Positions outside the matrix wrap around to the opposite side
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        // The position is marked before its value is returned, so every call leaves a mark,
        // whatever the module holds.
        this.readMarks.g(column, row);
        return this.dataRegion.c(column, row);
    }

    /**
     * Reads the three rows ending at (row, column): two modules two rows up, three one row up and
     * three in row itself, from left to right. The first read becomes bit 7 and the last becomes
     * bit 0, so the result is 0 to 255. If only the first and last modules are set, the result is
     * 129.
     */
    public final int readModuleGroup(int row, int column, int numRows, int numColumns) {
        int lastBit = 1;
        int twoRowsUp = row - 2;
        int twoColumnsLeft = column - 2;
        boolean bit1 = readModule(twoRowsUp, twoColumnsLeft, numRows, numColumns);
        int oneColumnLeft = column - 1;
        boolean bit2 = readModule(twoRowsUp, oneColumnLeft, numRows, numColumns);
        int oneRowUp = row - 1;
        boolean bit3 = readModule(oneRowUp, twoColumnsLeft, numRows, numColumns);
        boolean bit4 = readModule(oneRowUp, oneColumnLeft, numRows, numColumns);
        boolean bit5 = readModule(oneRowUp, column, numRows, numColumns);
        boolean bit6 = readModule(row, twoColumnsLeft, numRows, numColumns);
        boolean bit7 = readModule(row, oneColumnLeft, numRows, numColumns);
        boolean bit8 = true;
        if (!readModule(row, column, numRows, numColumns)) {
            bit8 = false;
        }
        int firstBit = bit1 ? 1 : 0;
        // The first three bits, shifted left once so the fourth bit fits in below them.
        int highBits = ((((firstBit << 1) | (bit2 ? 1 : 0)) << 1) | (bit3 ? 1 : 0)) << 1;
        if (!bit4) {
            lastBit = 0;
        }
        return (((((((highBits | lastBit) << 1) | (bit5 ? 1 : 0)) << 1) | (bit6 ? 1 : 0)) << 1) | (bit7 ? 1 : 0)) << 1 | (bit8 ? 1 : 0);
    }
}
