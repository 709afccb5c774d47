/*
 * Declares an empty AppCompat activity with no layout, views or behaviour of its own.
 */
package com.bc.gbz.ui.home.pdf;

import androidx.appcompat.app.AppCompatActivity;

public class PDFActivity extends AppCompatActivity{
}
