// Stand-in for androidx.appcompat.app.AppCompatActivity (shrunk name f.b.c.j): hands on to AppCompatActivity.
package f.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
