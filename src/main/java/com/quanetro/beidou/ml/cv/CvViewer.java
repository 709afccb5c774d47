/*
 * Shows an OpenCV matrix in a Swing window. The constructor converts the matrix to an AWT image
 * right away and shrinks it first when it is large for the screen. It also records a window size
 * from the result. show() later builds the frame around that stored image, so the caller's matrix
 * is not needed after construction. Screen dimensions are read once per instance and feed both the
 * scaling and the window placement.
 */
package com.quanetro.beidou.ml.cv;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import org.opencv.core.Mat;

public class CvViewer {
    private double screen_width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    private double screen_height = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    private Image loadedImage;
    private String windowName;
    private int windowWidth;
    private int windowHeight;

    public CvViewer(Mat mat, String windowName) {
        loadImage(mat);
        this.windowName = windowName;
    }

    private void loadImage(Mat mat) {
        int w = mat.width();
        int h = mat.height();
        // The longer side is fitted into the smaller screen side divided by 2.5. A 1080-pixel-high
        // screen gives 432, so an 864x600 image gets 0.5 and becomes 432x300. Images that already
        // fit get a scale of 1 or more and are never enlarged.
        double scale_size = Math.min(screen_width, screen_height) / 2.5 / Math.max(w, h);
        if (scale_size < 1) {
            mat = OpenCVUtil.resize(mat, (int) (w * scale_size), (int) (h * scale_size));
        }
        loadedImage = OpenCVUtil.matToImage(mat);
        // Twenty extra pixels on each axis leave room around the image inside the scroll pane.
        this.windowWidth = mat.width() + 20;
        this.windowHeight = mat.height() + 20;

        // Only the resized copy made above is released; the caller's matrix is left untouched.
        if (scale_size < 1) {
            mat.release();
        }
    }

    public void show() {
        setSystemLookAndFeel();
        JLabel imgLabel = new JLabel();
        JFrame jFrame = createJFrame(windowName, imgLabel, windowWidth, windowHeight);
        int x = (int) (screen_width - jFrame.getWidth()) / 2;
        int y = (int) (screen_height - jFrame.getHeight()) / 2;
        // Each axis gets a random shift of 0 to 300 pixels, in a randomly chosen direction, away
        // from the centred position.
        Random random = new Random();
        int x_move = random.nextInt(301);
        int y_move = random.nextInt(301);
        jFrame.setLocation(x + (random.nextBoolean() ? x_move : -x_move),
                y + (random.nextBoolean() ? y_move : -y_move));
        imgLabel.setIcon(new ImageIcon(loadedImage));
        jFrame.pack();
        jFrame.setVisible(true);
        // EXIT_ON_CLOSE ends the whole JVM when any viewer window is closed.
        jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }

    private void setSystemLookAndFeel() {
        try {
            // On failure the stack trace is printed and Swing keeps its current look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    private JFrame createJFrame(String title, JLabel imgLabel, int w, int h) {
        JFrame jFrame = new JFrame(title);
        JScrollPane jScorllPane = new JScrollPane(imgLabel);
        jScorllPane.setPreferredSize(new Dimension(w, h));
        jFrame.add(jScorllPane, BorderLayout.CENTER);
        jFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        return jFrame;
    }
}
