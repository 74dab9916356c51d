// Stand-in for the Play services task completion listener (not served).
package w8;

public interface c_2 {
    void e(h_2 task);
}
