// Stand-in for Google Maps' SupportMapFragment: only the type of a field the app never uses.
package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
}
