/*
 * Checks PageRanking against ranks solved by hand, covering its three call forms with explicit and
 * default inputs, loading the archive from a folder or from the jar, main's printed output,
 * disposal, and the input-count and Octave error paths. sGraph and sRanks are shared by several
 * tests.
 */
package allevio.se.pageranking;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

/**
 * Runs each job of the component through PageRanking on GNU Octave.
 */
public class PageRankingTest
{
    /**
     * Entry [i][j] = 1 means page i links to page j, so page 1 links to pages 2 and 3, page 2
     * links to page 3, and page 3 links to page 1.
     */
    private static final Object sGraph = new double[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 0}};
    /**
     * With damping 0.5 the ranks satisfy r1 = 1/6 + r3/2, r2 = 1/6 + r1/4 and r3 = 1/6 + r1/4 +
     * r2/2, which gives 14/39, 10/39 and 15/39, summing to 1.
     */
    private static final double[] sRanks = {14.0 / 39, 10.0 / 39, 15.0 / 39};

    /**
     * Each output is an n x 1 matrix, so the first entry of each row forms the rank vector.
     */
    private static double[] column(Object ranks)
    {
        return Arrays.stream((double[][]) ranks).mapToDouble(row -> row[0]).toArray();
    }

    @Test
    public void ranksInEachFormAndTakesDefaults() throws Exception
    {
        PageRanking ranking = new PageRanking();
        assertArrayEquals(sRanks, column(ranking.pageRanking(1, sGraph, 0.5, 1e-12, 1000)[0]), 1e-9);
        Object[] outputs = new Object[1];
        ranking.pageRanking(outputs, new Object[] {sGraph, 0.5, 1e-12});
        assertArrayEquals(sRanks, column(outputs[0]), 1e-9);
        // Arrays.asList writes through to outputs, so outputs[0] shows the result. With only the
        // graph given, the defaults give the same four-decimal ranks that main prints for an
        // explicit 0.85.
        ranking.pageRanking(Arrays.asList(outputs), Arrays.asList(sGraph));
        assertArrayEquals(new double[] {0.3878, 0.2148, 0.3974}, column(outputs[0]), 1e-4);
    }

    @Test
    public void loadsTheArchiveFromAFolderOrTheJar() throws Exception
    {
        Path folder = Files.createTempDirectory("ctf");
        Files.copy(PageRanking.class.getResourceAsStream("pageranking.ctf"), folder.resolve("pageranking.ctf"));
        assertEquals(1, new PageRanking(folder.toString()).pageRanking(1, sGraph).length);
        // Only an extract location is given here, with no archive source.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.toString()), null);
        assertEquals(1, new PageRanking(options).pageRanking(1, sGraph).length);
    }

    @Test(expected = MWException.class)
    public void refusesAFolderWithoutTheArchive() throws Exception
    {
        // An empty folder has no pageranking.ctf, so loading fails with MWException.
        new PageRanking(Files.createTempDirectory("ctf").toString());
    }

    @Test
    public void mainPrintsTheRanksOrOctavesError()
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        // Both streams go to one buffer, so the ranks and the printed exception land in order in a
        // single string.
        System.setErr(System.out);
        PageRanking.main(new String[] {"[0 1 1;0 0 1;1 0 0]", "0.85"});
        // With no inputs, Octave's error is printed rather than thrown.
        PageRanking.main(new String[0]);
        System.setOut(out);
        System.setErr(err);
        // The (?s) flag lets .* span the stack trace's lines.
        assertTrue(shown.toString().matches("(?s)\\s*0\\.3878\\s+0\\.2148\\s+0\\.3974\\s+\\S*MWException: error: 'A' undefined.*"));
    }

    @Test(expected = MWException.class)
    public void disposeAllInstancesDisposesEach() throws Exception
    {
        // This instance is never disposed on its own, so the final call fails only if
        // disposeAllInstances reaches it, even after another instance was already disposed.
        PageRanking ranking = new PageRanking();
        new PageRanking().dispose();
        new PageRanking();
        PageRanking.disposeAllInstances();
        ranking.pageRanking(1, sGraph);
    }

    @Test
    public void refusesMoreThanFourInputsAndGivesOctavesError() throws Exception
    {
        // Five inputs exceed the limit of four, and a 1x2 matrix reaches Octave but is rejected
        // there.
        for (Object[] rhs : new Object[][] {{sGraph, 1, 1, 1, 1}, {new double[][] {{0, 1}}}})
        {
            try
            {
                new PageRanking().pageRanking(1, rhs);
                fail();
            }
            catch (MWException e)
            {
                assertTrue(e.getMessage().matches("Too many inputs.*|error: A must be a square matrix, not 1x2"));
            }
        }
    }

    @Test
    public void sharesTheRankOfAPageWithoutLinks() throws Exception
    {
        // r1 = 0.075 + 0.425 r2, r2 = 0.075 + 0.85 (r1 + r2 / 2)
        Object[] ranks = new PageRanking().pageRanking(1, new double[][] {{0, 1}, {0, 0}}, 0.85, 1e-12);
        // Substituting gives 0.21375 r2 = 0.13875 and r1 = 0.075 / 0.21375, and the two ranks sum
        // to 1.
        assertArrayEquals(new double[] {0.075 / 0.21375, 0.13875 / 0.21375}, column(ranks[0]), 1e-9);
    }
}
