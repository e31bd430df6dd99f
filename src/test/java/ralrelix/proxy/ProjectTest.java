/*
 * Tests the proxy's Project against an in-memory data service, covering listing, navigation,
 * directory creation, file contents through the file channel, removal and refusals. Each test
 * starts from a fresh service holding two projects owned by another user. They are opened by a
 * proxy with a different owner, so the owner of newly created items can be told apart.
 */
package ralrelix.proxy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import obritix.ftc.common.logic.FileChannelServer;
import obritix.openbus.data_service.InMemoryDataService;
import obritix.openbus.project.ProjectItemDescription;

class ProjectTest
{
    InMemoryDataService dataService;
    RalreLixProxy proxy;
    Project project;

    @BeforeEach
    void openProject() throws Exception
    {
        // Creating a new service for each test keeps items from one test out of the next.
        dataService = new InMemoryDataService(new FileChannelServer("localhost"));
        dataService.createProject("outro", "maria");
        dataService.createProject("simulacao", "maria");
        proxy = new RalreLixProxy(dataService, "joao");
        // simulacao is the second root, and fileBytesComeBackThroughTheChannel indexes the roots
        // by this creation order.
        project = proxy.openProject("simulacao");
    }

    @Test
    void openedProjectListsItsItems() throws Exception
    {
        project.createDirectory("entrada");
        project.createFile("leia.txt", new byte[] { 1 });
        assertEquals("simulacao", project.getName());
        assertEquals(List.of("entrada", "leia.txt"), project.list());
        assertTrue(project.hasFile("entrada"));
        assertFalse(project.hasFile("saida"));
        assertTrue(project.isDirectory("entrada"));
        assertFalse(project.isDirectory("leia.txt"));
    }

    @Test
    void navigatesDownAndUpToTheRoot() throws Exception
    {
        // Without the create flag, a missing directory is not entered and false comes back. With
        // the flag, the directory is made and entered.
        assertFalse(project.changeDirectory("dados"));
        assertTrue(project.changeDirectory("dados", true));
        assertEquals(List.of(), project.list());
        assertTrue(project.changeDirectoryUp());
        assertEquals(List.of("dados"), project.list());
        // The root has no parent, so going up from it is refused with RalreLixException.
        assertThrows(RalreLixException.class, project::changeDirectoryUp);
        assertTrue(project.changeDirectory("dados"));
        assertTrue(project.changeDirectoryUp());
    }

    @Test
    void createDirectoryEntersOnlyWhenAsked() throws Exception
    {
        assertTrue(project.createDirectory("a"));
        assertTrue(project.createDirectory("b", true));
        // The list is empty because the current directory is now b, not the root.
        assertEquals(List.of(), project.list());
        project.changeDirectoryUp();
        assertEquals(List.of("a", "b"), project.list());
    }

    @Test
    void fileBytesComeBackThroughTheChannel() throws Exception
    {
        // Multi-byte UTF-8 characters plus NUL and control bytes check that the bytes pass through
        // unchanged.
        byte[] data = "conteúdo\0\1\2".getBytes("UTF8");
        // An empty file covers the zero-length case.
        project.createFile("vazio", new byte[0]);
        project.changeDirectory("dados", true);
        project.createFile("saida.dat", "BINARY", data);
        project.changeDirectoryUp();
        assertArrayEquals(new byte[0], project.getDataFrom("vazio"));
        project.changeDirectory("dados");
        assertArrayEquals(data, project.getDataFrom("saida.dat"));
        // Roots index 1 is simulacao, created after outro. Its children index 1 is dados, created
        // after vazio. saida.dat is then the only child of dados.
        byte[] directory = dataService.getChildren(dataService.getRoots()[1].fKey)[1].fKey;
        ProjectItemDescription item = (ProjectItemDescription) dataService.getChildren(directory)[0];
        assertEquals("BINARY", item.fType);
        // New items carry the proxy's owner, not the owner given when the project was created.
        assertEquals("joao", item.fOwner);
    }

    @Test
    void removeFile() throws Exception
    {
        project.createFile("a.txt", new byte[] { 1 });
        project.createFile("b.txt", new byte[] { 2 });
        project.removeFile("a.txt");
        assertEquals(List.of("b.txt"), project.list());
        assertFalse(project.hasFile("a.txt"));
    }

    @Test
    void refusals() throws Exception
    {
        project.createFile("a.txt", new byte[] { 1 });
        RalreLixException e = assertThrows(RalreLixException.class,
                () -> project.createFile("a.txt", new byte[] { 2 }));
        assertEquals("Arquivo a.txt já existe", e.getMessage());
        // The refused second create left the first contents in place.
        assertArrayEquals(new byte[] { 1 }, project.getDataFrom("a.txt"));
        assertThrows(RalreLixException.class, () -> project.createFile("a.txt", "TXT", new byte[0]));
        assertThrows(RalreLixException.class, () -> project.getDataFrom("b.txt"));
        assertThrows(RalreLixException.class, () -> project.removeFile("b.txt"));
        e = assertThrows(RalreLixException.class, () -> proxy.openProject("nenhum"));
        assertEquals("Projeto nenhum não encontrado", e.getMessage());
    }
}
