/*
 * Tests run the Class1 component's SpectralClusteringILP clustering through four routes: the
 * command-line main, the Java method, a constructor given a folder that holds the archive, and a
 * constructor given options. Each test writes its files in a JUnit TemporaryFolder. groups builds
 * clusters that lie far apart, and assertGroupsLabelled checks the labels file the component
 * writes. Other tests expect a missing data file to raise MWException, and expect every instance
 * to refuse calls once disposeAllInstances has run.
 */
package LandaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Class1Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** perGroup points around each of the centers (0,0), (10,10), (20,20), ... */
    private static double[][] groups(final int count, final int perGroup) {
        final double[][] points = new double[count * perGroup][];
        for (int i = 0; i < points.length; i++) {
            final int group = i / perGroup;
            // Offsets are at most 0.3*2 = 0.6 and 0.2*3 = 0.6, so the groups stay about ten apart.
            // For example, with perGroup 5, i = 7 is in group 1 at (10.3, 10.6).
            points[i] = new double[] {10 * group + 0.3 * (i % 3), 10 * group + 0.2 * (i % 4)};
        }
        return points;
    }

    /** The labels file holds one label a point, 1 to count, the same within a group and another for each. */
    private static void assertGroupsLabelled(final File labelsFile, final int count, final int perGroup)
            throws Exception {
        final List<String> labels = Files.readAllLines(labelsFile.toPath());
        assertEquals(count * perGroup, labels.size());
        final Set<String> expected = new HashSet<>();
        for (int i = 0; i < labels.size(); i++) {
            // i - i % perGroup is the first index of i's group, so with perGroup 4, index 6 must
            // match index 4.
            assertEquals(labels.get(i - i % perGroup), labels.get(i));
            expected.add(String.valueOf(i / perGroup + 1));
        }
        // Every label within a group is the same, and the labels must be exactly "1" to "count".
        // So each group gets its own label, numbered from 1.
        assertEquals(expected, new HashSet<>(labels));
    }

    @Test
    public void commandLineLabelsTwoGroups() throws Exception {
        final StringBuilder csv = new StringBuilder();
        for (final double[] point : groups(2, 5)) {
            // Each point becomes a line such as "10.3,10.6".
            csv.append(point[0]).append(',').append(point[1]).append('\n');
        }
        final File points = tmp.newFile("points.csv");
        Files.write(points.toPath(), csv.toString().getBytes());
        final File labels = new File(tmp.getRoot(), "labels.csv");
        // main takes every argument as a string: the data file, the cluster count and the labels
        // file.
        Class1.main(new String[] {points.getPath(), "2", labels.getPath()});
        assertGroupsLabelled(labels, 2, 5);
    }

    @Test
    public void javaCallLabelsThreeGroups() throws Exception {
        final File labels = new File(tmp.getRoot(), "labels.csv");
        final Class1 component = new Class1();
        try {
            component.SpectralClusteringILP(groups(3, 4), 3, labels.getPath());
        } finally {
            // Disposing in finally releases the instance even when the call throws.
            component.dispose();
        }
        assertGroupsLabelled(labels, 3, 4);
    }

    @Test
    public void runsFromArchiveInGivenFolder() throws Exception {
        // The archive bundled beside Class1 is copied into the temporary folder, so the folder
        // constructor can find it there.
        try (InputStream archive = Class1.class.getResourceAsStream("LandaNia.ctf")) {
            Files.copy(archive, new File(tmp.getRoot(), "LandaNia.ctf").toPath());
        }
        final File labels = new File(tmp.getRoot(), "labels.csv");
        final Class1 component = new Class1(tmp.getRoot().getPath());
        // The first array receives outputs and stays empty. The second holds the inputs, with the
        // cluster count given as the string "2".
        component.SpectralClusteringILP(new Object[0], new Object[] {groups(2, 3), "2", labels.getPath()});
        component.dispose();
        assertGroupsLabelled(labels, 2, 3);
    }

    @Test
    public void optionsWithoutSourceReadTheArchiveBesideTheClass() throws Exception {
        final MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(tmp.getRoot().getPath()), null);
        new Class1(options).dispose();
        // The archive is expected in a single subfolder of the root, so listFiles()[0] is that
        // subfolder.
        assertTrue(tmp.getRoot().listFiles()[0].toPath().resolve("SpectralClusteringILP.m").toFile().isFile());
    }

    @Test(expected = MWException.class)
    public void missingDataFileFails() throws Exception {
        final Class1 component = new Class1();
        try {
            // A path to a file that does not exist is given as the data, so the call must throw
            // MWException.
            component.SpectralClusteringILP(new File(tmp.getRoot(), "absent.csv").getPath(), 2,
                                            new File(tmp.getRoot(), "labels.csv").getPath());
        } finally {
            component.dispose();
        }
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws Exception {
        final Class1[] components = {new Class1(), new Class1()};
        // Both instances were created before this call, and each must now reject a call with
        // MWException.
        Class1.disposeAllInstances();
        for (final Class1 component : components) {
            try {
                component.SpectralClusteringILP(groups(2, 3), 2, new File(tmp.getRoot(), "labels.csv").getPath());
                fail("a disposed instance ran the function");
            } catch (MWException expected) {
            }
        }
    }
}
