package me.dm7.barcodescanner.zxing;

public final class R {

    public static final class attr {
        public static final int shouldScaleToFill = 2130969480;
    }

    public static final class color {
        public static final int viewfinder_border = 2131100539;
        public static final int viewfinder_laser = 2131100540;
        public static final int viewfinder_mask = 2131100541;
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131427351;
        public static final int viewfinder_border_width = 2131427352;
    }

    public static final class styleable {
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
        public static final int[] BarcodeScannerView = {2130968704, 2130968705, 2130968706, 2130968707, 2130968863, 2130969025, 2130969158, 2130969159, 2130969285, 2130969455, 2130969480, 2130969506};
    }
}
