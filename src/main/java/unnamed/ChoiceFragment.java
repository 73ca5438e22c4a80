package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.caimibbssdk.BBSAtActivity;

import java.util.ArrayList;

/** A tab of the mention picker: page 0 lists "my choice" (tab 2), page 1 the users (tab 1). */
public class ChoiceFragment extends Fragment {
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh();
        return list;
    }

    /** Shows the picker's current users of this page's tab. */
    public void refresh() {
        if (list == null || !(getActivity() instanceof BBSAtActivity)) {
            return;
        }
        int tab = getArguments() != null && getArguments().getInt("position") == 1 ? 1 : 2;
        ArrayList<AtUser> users = new ArrayList<AtUser>();
        ArrayList<AtUser> choices = new ArrayList<AtUser>();
        for (AtUser user : BBSAtActivity.getAtUsers((BBSAtActivity) getActivity())) {
            if (user.getTab() == tab) {
                (user.getType() == 2 ? choices : users).add(user);
            }
        }
        list.setAdapter(new AtUserAdapter(getActivity(), users, choices, null));
    }
}
